/*
 * A view model with no behaviour beyond BaseViewModel; it only passes the application up.
 */
package ai.zile.app.user.feedback;

import ai.zile.app.base.viewmodel.BaseViewModel;

import android.app.Application;

import androidx.annotation.NonNull;

public class FeedbackModel extends BaseViewModel {

    public FeedbackModel(@NonNull Application application) {
        super(application);
    }
}
