/*
 * A marker interface: the BaseView type that TelleNexContext and its jobs act on.
 */
package app.sydetec;

import app.fragment.BaseView;

public interface TelleNexView extends BaseView {
}
