package app.adjustments.list;

import c.c.a.f;
import c.c.a.l.a;
import c.c.a.l.b;

import java.util.Iterator;
import java.util.List;

/**
 * Each view call is wrapped in a command object whose a(f) repeats the same call on a given view.
 */
public class AdjustmentsBottomViewState extends a<AdjustmentsBottomView>
        implements AdjustmentsBottomView

{

    public class RefreshCommand extends b
    {

        @Override
        public void a(f obj)
        {
            ((AdjustmentsBottomView)obj).refresh();
        }

        public RefreshCommand()
        {
            super("refresh", c.c.a.l.d.a.class);
        }
    }


    public class SetAdjustmentItemsCommand extends b
    {

        @Override
        public void a(f obj)
        {
            ((AdjustmentsBottomView)obj).setAdjustmentItems(adjustmentItems);
        }

        /**
         * Holds the list as passed, so changes made to it later are seen when the command runs.
         */
        public final List<AdjustmentItem> adjustmentItems;

        public SetAdjustmentItemsCommand(List<AdjustmentItem> list)
        {
            super("setAdjustmentItems", c.c.a.l.d.a.class);
            adjustmentItems = list;
        }
    }



    public AdjustmentsBottomViewState()
    {
    }

    public void setAdjustmentItems(List<AdjustmentItem> adjustmentItems)
    {
        AdjustmentsBottomViewState.SetAdjustmentItemsCommand setAdjustmentItemsCommand = new AdjustmentsBottomViewState.SetAdjustmentItemsCommand(adjustmentItems);
        // The command goes to e before the early return, so it is passed there even when no view
        // is called.
        e.a(setAdjustmentItemsCommand).a(e.a_4, setAdjustmentItemsCommand);
        if(a())
            return;
        AdjustmentsBottomView adjustmentsbottomview;
        // The loop's update part makes the call after next() assigns the view, so every view in f
        // gets the items.
        for(Iterator<AdjustmentsBottomView> iterator = f.iterator(); iterator.hasNext(); adjustmentsbottomview.setAdjustmentItems(adjustmentItems))
            adjustmentsbottomview = (AdjustmentsBottomView)iterator.next();

        // Second call to e, reached only after all views ran. The early return above skips it.
        e.a(setAdjustmentItemsCommand).b(e.a_4, setAdjustmentItemsCommand);
    }

    @Override
    public void refresh()
    {
        AdjustmentsBottomViewState.RefreshCommand refreshCommand = new AdjustmentsBottomViewState.RefreshCommand();
        e.a(refreshCommand).a(e.a_4, refreshCommand);
        if(a())
            return;
        AdjustmentsBottomView adjustmentsbottomview;
        for(Iterator<AdjustmentsBottomView> iterator = f.iterator(); iterator.hasNext(); adjustmentsbottomview.refresh())
            adjustmentsbottomview = (AdjustmentsBottomView)iterator.next();

        e.a(refreshCommand).b(e.a_4, refreshCommand);
    }
}
