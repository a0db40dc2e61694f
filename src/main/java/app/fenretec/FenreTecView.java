/*
 * Marks the location-accuracy screen's view as a BaseView with no extra members.
 */
package app.fenretec;

import app.fragment.BaseView;

public interface FenreTecView extends BaseView
{
}
