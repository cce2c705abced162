package app.social.core.backend;

/** Reads the changeInstagramName answer {success, reason}, as for every callable. */
public class InstagramResultMapper<T> extends GeneralResultMapper<T> {
    public InstagramResultMapper(BillingRepository repository) {
        super(repository);
    }
}
