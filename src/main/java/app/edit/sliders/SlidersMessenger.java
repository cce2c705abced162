package app.edit.sliders;

import app.messages.base.Message;

import c.c.a.f;
import c.c.a.l.a;
import c.c.a.l.b;
import c.c.a.l.c_2;

/**
 * Every view method here wraps its arguments in a command, calls into e with it, forwards to each
 * view in f, then calls into e again with .b(...).
 */
public class SlidersMessenger extends a<SlidersView> implements SlidersView {
    @Override
    public void setSliders(String[] sliderNames) {
        SetSlidersCommand setSlidersCommand = new SetSlidersCommand(sliderNames);
        c_2<SlidersView> viewCommands = e;
        viewCommands.a(setSlidersCommand).a(viewCommands.a_4, setSlidersCommand);

        // When a() is true the method returns after the first call on e; no view is called and the
        // .b(...) step is skipped.
        if (a()) {
            return;
        }
        // All views share the caller's array, and the command holds the same reference, so later
        // edits to sliderNames reach both.
        for (SlidersView view : f) {
            view.setSliders(sliderNames);
        }
        viewCommands = e;
        viewCommands.a(setSlidersCommand).b(viewCommands.a_4, setSlidersCommand);
    }

    @Override
    public void onMessage(Message id) {
        HandleMessageCommand handleMessageCommand = new HandleMessageCommand(id);
        c_2<SlidersView> viewCommands = e;
        viewCommands.a(handleMessageCommand).a(viewCommands.a_4, handleMessageCommand);

        if (a()) {
            return;
        }
        for (SlidersView view : f) {
            view.onMessage(id);
        }
        viewCommands = e;
        viewCommands.a(handleMessageCommand).b(viewCommands.a_4, handleMessageCommand);
    }

    @Override
    public void setSliderValues(float[] values) {
        SetSliderValuesCommand setSliderValuesCommand = new SetSliderValuesCommand(values);
        c_2<SlidersView> viewCommands = e;
        viewCommands.a(setSliderValuesCommand).a(viewCommands.a_4, setSliderValuesCommand);

        if (a()) {
            return;
        }
        for (SlidersView view : f) {
            view.setSliderValues(values);
        }
        viewCommands = e;
        viewCommands.a(setSliderValuesCommand).b(viewCommands.a_4, setSliderValuesCommand);
    }

    public class SetSlidersCommand extends b {
        public final String[] sliderNames;

        public SetSlidersCommand(String[] sliderNames) {
            // Commands store their arguments by reference and replay the matching view call on
            // whatever view a(f) is given.
            super("setSliders", c.c.a.l.d.a.class);
            this.sliderNames = sliderNames;
        }

        @Override
        public void a(f view) {
            ((SlidersView) view).setSliders(sliderNames);
        }
    }

    public class HandleMessageCommand extends b {
        public final Message message;

        public HandleMessageCommand(Message message) {
            super("handleMsg", c.c.a.l.d.a.class);
            this.message = message;
        }

        @Override
        public void a(f view) {
            ((SlidersView) view).onMessage(message);
        }
    }

    public class SetSliderValuesCommand extends b {
        public final float[] sliderValues;

        public SetSliderValuesCommand(float[] sliderValues) {
            super("setSliderValues", c.c.a.l.d.a.class);
            this.sliderValues = sliderValues;
        }

        @Override
        public void a(f view) {
            ((SlidersView) view).setSliderValues(sliderValues);
        }
    }
}
