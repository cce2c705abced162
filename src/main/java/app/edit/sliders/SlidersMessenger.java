/*
 * Moxy view state for the slider panel. Each SlidersView call, including onMessage from
 * MessageListener, becomes a command that is recorded in viewCommands and then forwarded to every
 * attached view. With AddToEndStrategy each call is appended, so a view that attaches later
 * replays slider names, values and messages in their original order. Calls that arrive while no
 * view is attached are recorded but reach a view only on replay.
 */
package app.edit.sliders;


import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.ViewCommands;
import app.messages.base.Message;


public class SlidersMessenger extends MvpViewState<SlidersView> implements SlidersView {
    @Override
    public void setSliders(String[] sliderNames) {
        SetSlidersCommand setSlidersCommand = new SetSlidersCommand(sliderNames);
        ViewCommands<SlidersView> viewCommands = this.viewCommands;
        // Recorded before the view check; SlidersPresenter.onFirstViewAttach sends this once and
        // follows it with setSliderValues.
        viewCommands.beforeApply(setSlidersCommand);

        // Returns before afterApply when no view is attached.
        if (hasNotView()) {
            return;
        }
        for (SlidersView view : views) {
            view.setSliders(sliderNames);
        }
        viewCommands = viewCommands;
        viewCommands.afterApply(setSlidersCommand);
    }

    @Override
    public void onMessage(Message id) {
        HandleMessageCommand handleMessageCommand = new HandleMessageCommand(id);
        ViewCommands<SlidersView> viewCommands = this.viewCommands;
        // Editor messages go through the queue like the other view calls, so every message is kept
        // and replayed to a newly attached view, not just the latest one.
        viewCommands.beforeApply(handleMessageCommand);

        if (hasNotView()) {
            return;
        }
        for (SlidersView view : views) {
            view.onMessage(id);
        }
        viewCommands = viewCommands;
        viewCommands.afterApply(handleMessageCommand);
    }

    @Override
    public void setSliderValues(float[] values) {
        SetSliderValuesCommand setSliderValuesCommand = new SetSliderValuesCommand(values);
        ViewCommands<SlidersView> viewCommands = this.viewCommands;
        viewCommands.beforeApply(setSliderValuesCommand);

        if (hasNotView()) {
            return;
        }
        for (SlidersView view : views) {
            view.setSliderValues(values);
        }
        viewCommands = viewCommands;
        viewCommands.afterApply(setSliderValuesCommand);
    }

    public class SetSlidersCommand extends ViewCommand {
        public final String[] sliderNames;

        public SetSlidersCommand(String[] sliderNames) {
            // Commands store their arguments by reference and replay the matching view call on
            // whatever view a(MvpView) is given.
            super("setSliders", AddToEndStrategy.class);
            this.sliderNames = sliderNames;
        }

        @Override
        public void apply(MvpView view) {
            ((SlidersView) view).setSliders(sliderNames);
        }
    }

    public class HandleMessageCommand extends ViewCommand {
        public final Message message;

        public HandleMessageCommand(Message message) {
            // The command name differs from the view method it replays, but apply still calls
            // onMessage.
            super("handleMsg", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(MvpView view) {
            ((SlidersView) view).onMessage(message);
        }
    }

    public class SetSliderValuesCommand extends ViewCommand {
        /**
         * SlidersPresenter allocates a new array for each call, so each queued command keeps the
         * values it was created with.
         */
        public final float[] sliderValues;

        public SetSliderValuesCommand(float[] sliderValues) {
            super("setSliderValues", AddToEndStrategy.class);
            this.sliderValues = sliderValues;
        }

        @Override
        public void apply(MvpView view) {
            ((SlidersView) view).setSliderValues(sliderValues);
        }
    }
}
