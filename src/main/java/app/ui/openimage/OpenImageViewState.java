package app.ui.openimage;

import androidx.fragment.app.Fragment;

import com.norvero.abstracta.ui.fragments.openImage.ImageSource;

import java.util.List;

// Records each view call as a command and replays it on the attached views.
public class OpenImageViewState extends c.c.a.l.a<OpenImageView> implements OpenImageView {

    /**
     * Stores the call's arguments. a(view) repeats the same call on a given view.
     */
    public class OpenPageCommand extends c.c.a.l.b {
        public final int page;

        public OpenPageCommand(int page) {
            super("openPage", c.c.a.l.d.a.class);
            this.page = page;
        }

        @Override
        public void a(c.c.a.f view) {
            ((OpenImageView) view).openPage(this.page);
        }
    }

    public class SetPagesCommand extends c.c.a.l.b {
        public final List<Class<? extends Fragment>> pages;
        public final int selectedPosition;

        public SetPagesCommand(List<Class<? extends Fragment>> list, int selectedPosition) {
            super("setPages", c.c.a.l.d.a.class);
            // The list is stored by reference, so later changes by the caller show up when this
            // command is replayed.
            this.pages = list;
            this.selectedPosition = selectedPosition;
        }

        @Override
        public void a(c.c.a.f view) {
            ((OpenImageView) view).setPages(this.pages, this.selectedPosition);
        }
    }

    public class SetSourceButtonActiveCommand extends c.c.a.l.b {
        public final boolean active;
        public final ImageSource source;

        public SetSourceButtonActiveCommand(ImageSource imageSource, boolean active) {
            // The tag "setSourceBtnActive" differs from the method name, so match it exactly
            // wherever tags are compared.
            super("setSourceBtnActive", c.c.a.l.d.a.class);
            this.source = imageSource;
            this.active = active;
        }

        @Override
        public void a(c.c.a.f view) {
            ((OpenImageView) view).setSourceButtonActive(this.source, this.active);
        }
    }

    public class SetTitleCommand extends c.c.a.l.b {
        public final int title;

        public SetTitleCommand(int title) {
            super("setTitle", c.c.a.l.d.a.class);
            this.title = title;
        }

        @Override
        public void a(c.c.a.f view) {
            ((OpenImageView) view).setTitle(this.title);
        }
    }

    @Override
    public void openPage(int i) {
        OpenPageCommand openPageCommand = new OpenPageCommand(i);
        c.c.a.l.c_2<OpenImageView> commands = this.e;
        // The command goes through a() before any view is touched. The views get the call only
        // when a() is false, and then b() receives the command too.
        commands.a(openPageCommand).a(commands.a_4, openPageCommand);
        if (!a()) {
            for (OpenImageView view : this.f) {
                view.openPage(i);
            }
            c.c.a.l.c_2<OpenImageView> commandsAfter = this.e;
            commandsAfter.a(openPageCommand).b(commandsAfter.a_4, openPageCommand);
        }
    }

    @Override
    public void setSourceButtonActive(ImageSource imageSource, boolean active) {
        SetSourceButtonActiveCommand setSourceButtonActiveCommand = new SetSourceButtonActiveCommand(imageSource, active);
        c.c.a.l.c_2<OpenImageView> commands = this.e;
        // This follows the same order as openPage: a() before the views, then b() only after the
        // views were called.
        commands.a(setSourceButtonActiveCommand).a(commands.a_4, setSourceButtonActiveCommand);
        if (!a()) {
            for (OpenImageView view : this.f) {
                view.setSourceButtonActive(imageSource, active);
            }
            c.c.a.l.c_2<OpenImageView> commandsAfter = this.e;
            commandsAfter.a(setSourceButtonActiveCommand).b(commandsAfter.a_4, setSourceButtonActiveCommand);
        }
    }

    @Override
    public void setTitle(int i) {
        SetTitleCommand setTitleCommand = new SetTitleCommand(i);
        c.c.a.l.c_2<OpenImageView> commands = this.e;
        // This follows the same order as openPage: a() before the views, then b() only after the
        // views were called.
        commands.a(setTitleCommand).a(commands.a_4, setTitleCommand);
        if (!a()) {
            for (OpenImageView view : this.f) {
                view.setTitle(i);
            }
            c.c.a.l.c_2<OpenImageView> commandsAfter = this.e;
            commandsAfter.a(setTitleCommand).b(commandsAfter.a_4, setTitleCommand);
        }
    }

    @Override
    public void setPages(List<Class<? extends Fragment>> list, int i) {
        SetPagesCommand setPagesCommand = new SetPagesCommand(list, i);
        c.c.a.l.c_2<OpenImageView> commands = this.e;
        // This follows the same order as openPage: a() before the views, then b() only after the
        // views were called.
        commands.a(setPagesCommand).a(commands.a_4, setPagesCommand);
        if (!a()) {
            for (OpenImageView view : this.f) {
                view.setPages(list, i);
            }
            c.c.a.l.c_2<OpenImageView> commandsAfter = this.e;
            commandsAfter.a(setPagesCommand).b(commandsAfter.a_4, setPagesCommand);
        }
    }
}
