/*
 * Rebuilds a Resource holding a content list for a LiveData map step, branching on the status
 * ordinal. Success keeps the list as is for premium viewers and otherwise copies it with null ad
 * slots spliced in. Error keeps only the error, loading carries nothing, and any other ordinal
 * throws.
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

public final class ContentAdMapper<I, O> implements Function<I, O> {

    /**
     * Queried through FeedViewModel.isPremium on every apply, so each mapping uses the paid status
     * of that moment.
     */
    public final FeedViewModel owner;

    public ContentAdMapper(FeedViewModel feedViewModel) {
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
                    // Null data yields an empty list here, while the premium branch passes a null
                    // list through.
                    if (contents != null) {
                        int count = 0;
                        for (Content content : contents) {
                            processedList.add(content);
                            // With AD_INTERVAL at 5 the divisor is 4, so nine items become four,
                            // null, four, null, then the ninth. An AD_INTERVAL of 1 would make the
                            // modulo divide by zero.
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
