/*
 * Turns a Resource into a new MutableLiveData holding a rebuilt Resource. Success with data stays
 * success, and success without data becomes an error carrying
 * UserHasNotCompletedRegistrationException. An error keeps only its throwable, and loading drops
 * any data.
 */
package app.profile.ui;

import app.resources.Resource;

import com.norvero.sixhandssocialnetwork.enums.Status;
import com.norvero.sixhandssocialnetwork.exceptions.UserHasNotCompletedRegistrationException;

import androidx.lifecycle.MutableLiveData;

public final class UserResourceMapper<I, O> implements androidx.arch.core.util.Function {

  public static final UserResourceMapper INSTANCE = new UserResourceMapper<>();

  @Override
  public Object apply(Object input) {
    Resource resource = (Resource) input;
    Status errorStatus = Status.ERROR;
    // setValue requires the main thread, so apply must be called there.
    MutableLiveData mapped = new MutableLiveData<>();

    // Branches on ordinal, so the cases depend on the declaration order of Status; an ordinal
    // outside 0 to 2 returns the LiveData with no value set.
    switch (resource.status.ordinal()) {

      case 0:
        Resource successData;

        // A successful load without data means the user has not finished registration.
        if (resource.data != null) {
          successData = new Resource<>(Status.SUCCESS, resource.data, null);
        } else {
          final Throwable error = new UserHasNotCompletedRegistrationException();
          successData = new Resource<>(errorStatus, null, error);
        }

        mapped.setValue(successData);
        break;

      case 1:
        mapped.setValue(new Resource<>(errorStatus, null, resource.error));
        break;

      case 2:
        mapped.setValue(new Resource<>(Status.LOADING, null, null));
        break;
    }

    return mapped;
  }
}
