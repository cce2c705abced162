/*
 * Queues each AdjustmentsBottomView call as a command and forwards it to every attached view, so
 * Moxy can replay the queue to a view that attaches later.
 */
package app.adjustments.list;


import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;

import java.util.Iterator;
import java.util.List;

public class AdjustmentsBottomViewState extends MvpViewState<AdjustmentsBottomView>
        implements AdjustmentsBottomView

{

    public class RefreshCommand extends ViewCommand
    {

        @Override
        public void apply(MvpView obj)
        {
            ((AdjustmentsBottomView)obj).refresh();
        }

        public RefreshCommand()
        {
            // Under AddToEndStrategy every refresh adds one more entry, so three refresh calls
            // made while detached replay as three refreshes.
            super("refresh", AddToEndStrategy.class);
        }
    }


    public class SetAdjustmentItemsCommand extends ViewCommand
    {

        @Override
        public void apply(MvpView obj)
        {
            ((AdjustmentsBottomView)obj).setAdjustmentItems(adjustmentItems);
        }

        /**
         * Holds the caller's list object, so changes made to it before a replay show up in the
         * replayed call.
         */
        public final List<AdjustmentItem> adjustmentItems;

        public SetAdjustmentItemsCommand(List<AdjustmentItem> list)
        {
            super("setAdjustmentItems", AddToEndStrategy.class);
            adjustmentItems = list;
        }
    }



    public AdjustmentsBottomViewState()
    {
    }

    public void setAdjustmentItems(List<AdjustmentItem> adjustmentItems)
    {
        AdjustmentsBottomViewState.SetAdjustmentItemsCommand setAdjustmentItemsCommand = new AdjustmentsBottomViewState.SetAdjustmentItemsCommand(adjustmentItems);
        // The command is queued before the view check, so a call made with no view attached still
        // reaches the next view that attaches.
        viewCommands.beforeApply(setAdjustmentItemsCommand);
        if (hasNotView())
            return;
        AdjustmentsBottomView adjustmentsbottomview;
        // The update clause calls each view after the body fetches it. With one view, the body
        // sets it, the update calls it, and hasNext then ends the loop.
        for(Iterator<AdjustmentsBottomView> iterator = this.views.iterator(); iterator.hasNext(); adjustmentsbottomview.setAdjustmentItems(adjustmentItems))
            adjustmentsbottomview = (AdjustmentsBottomView)iterator.next();

        viewCommands.afterApply(setAdjustmentItemsCommand);
    }

    @Override
    public void refresh()
    {
        AdjustmentsBottomViewState.RefreshCommand refreshCommand = new AdjustmentsBottomViewState.RefreshCommand();
        viewCommands.beforeApply(refreshCommand);
        if (hasNotView())
            return;
        AdjustmentsBottomView adjustmentsbottomview;
        for(Iterator<AdjustmentsBottomView> iterator = this.views.iterator(); iterator.hasNext(); adjustmentsbottomview.refresh())
            adjustmentsbottomview = (AdjustmentsBottomView)iterator.next();

        viewCommands.afterApply(refreshCommand);
    }
}
