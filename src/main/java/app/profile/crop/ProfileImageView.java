/*
 * A marker view type for the crop screen; it adds nothing to BaseView.
 */
package app.profile.crop;

import app.fragment.BaseView;

public interface ProfileImageView extends BaseView {
}
