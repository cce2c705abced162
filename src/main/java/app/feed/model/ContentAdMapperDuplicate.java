/*
 * Performs the same mapping as ContentAdMapper. A content-list Resource is rebuilt by status
 * ordinal: success lists pass unchanged for premium viewers and are copied with null ad slots for
 * everyone else, errors keep only their error, loading becomes an empty LOADING Resource, and
 * other ordinals throw.
 */
package app.feed.model;

import androidx.arch.core.util.Function;

import app.resources.BillingSkus;
import app.resources.Resource;

import com.norvero.sixhandssocialnetwork.enums.Status;
import com.norvero.sixhandssocialnetwork.models.Content;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class ContentAdMapperDuplicate<I, O> implements Function<I, O> {

    /**
     * Supplies the premium check through FeedViewModel.isPremium, evaluated each time apply runs.
     */
    public final FeedViewModel owner;

    public ContentAdMapperDuplicate(FeedViewModel feedViewModel) {
        owner = feedViewModel;
    }

    @Override
    public O apply(I input) {
        Resource<List<Content>> resourceData = (Resource<List<Content>>) input;
        Resource<List<Content>> processedData = null;
        int ordinal = resourceData.getStatus().ordinal();
        if (ordinal == 0) {
            List<Content> processedList;
            if(FeedViewModel.isPremium(owner)){
                processedList = resourceData.getData();
            }else {
                // Non-premium users get a null entry (ad slot) after every (AD_INTERVAL - 1) items
                processedList = new ArrayList<>();
                List<Content> contents = resourceData.getData();
                // A null list becomes an empty one for non-premium viewers, while premium viewers
                // get the null back.
                if (contents != null) {
                    int count = 0;
                    for (Content content : contents) {
                        processedList.add(content);
                        // The pre-increment counts items already added; for example, AD_INTERVAL 4
                        // gives a divisor of 3 and puts a null after items 3, 6 and 9. AD_INTERVAL
                        // must be above 1 to avoid a zero divisor.
                        if (++count % (BillingSkus.AD_INTERVAL - 1) == 0) {
                            processedList.add(null);
                        }
                    }
                }
            }
            processedData = new Resource<>(Status.SUCCESS, processedList, null);
        } else if (ordinal == 1) {
            processedData = new Resource<>(Status.ERROR, null, resourceData.getError());
        } else if (ordinal == 2) {
            processedData = new Resource<>(Status.LOADING, null, null);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return (O) processedData;
    }
}
