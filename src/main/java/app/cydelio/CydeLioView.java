package app.cydelio;

import java.util.List;

import app.fragment.BaseView;

/**
 * The GPS detail screen as the jobs beside its presenter see it.
 */
public interface CydeLioView extends BaseView {
    /** Shows [locations], the day's stored locations, in the detail list (a sync found new ones). */
    void updateDetailList(List locations);
}
