/*
 * Click handler shared by the option rows of GpsIndividualSettingFragment, with index naming the
 * row it serves. Each click calls the fragment's acquireAndRun with 200L and a SettingItemTask
 * whose number comes from index, so one class serves every row.
 */
package app.gps.task;

import android.view.View;

import com.prolificinteractive.materialcalendarview.l_2;

import jp.co.oblato.miteneGPS.function.set.s06.GpsIndividualSettingFragment;

public final class OptionClickListener implements View.OnClickListener {
    public OptionClickListener(GpsIndividualSettingFragment gpsindividualsettingfragment, int i) {
        index = i;
        fragment = gpsindividualsettingfragment;
    }
    public final GpsIndividualSettingFragment fragment;
    /**
     * Fixed at construction, it picks the SettingItemTask number in onClick.
     */
    public final int index;

    @Override
    public final void onClick(View v) {
        // Index 0 maps to task 9, indexes 1 to 8 map to index minus one, and any other value,
        // negative ones included, falls to default and maps to 8. For example, index 3 runs
        // SettingItemTask 2 and index 12 runs SettingItemTask 8.
        switch (index) {
            case 0:
            {
                int INIT = GpsIndividualSettingFragment.INITIAL_VALUE;
                l_2.y(fragment, "this$0");
                // Every case passes the same 200L; only the SettingItemTask number differs between
                // them.
                fragment.acquireAndRun(200L,
					new SettingItemTask(fragment, 9));
                return;
            }

            case 1:
            {
                int INIT = GpsIndividualSettingFragment.INITIAL_VALUE;
                l_2.y(fragment, "this$0");
                fragment.acquireAndRun(200L,
					new SettingItemTask(fragment, 0));
                return;
            }

            case 2:
            {
                int INIT = GpsIndividualSettingFragment.INITIAL_VALUE;
                l_2.y(fragment, "this$0");
                fragment.acquireAndRun(200L,
					new SettingItemTask(fragment, 1));
                return;
            }

            case 3:
            {
                int INIT = GpsIndividualSettingFragment.INITIAL_VALUE;
                l_2.y(fragment, "this$0");
                fragment.acquireAndRun(200L,
					new SettingItemTask(fragment, 2));
                return;
            }

            case 4:
            {
                int INIT = GpsIndividualSettingFragment.INITIAL_VALUE;
                l_2.y(fragment, "this$0");
                fragment.acquireAndRun(200L,
					new SettingItemTask(fragment, 3));
                return;
            }

            case 5:
            {
                int INIT = GpsIndividualSettingFragment.INITIAL_VALUE;
                l_2.y(fragment, "this$0");
                fragment.acquireAndRun(200L,
					new SettingItemTask(fragment, 4));
                return;
            }
	    
            case 6:
            {
                int INIT = GpsIndividualSettingFragment.INITIAL_VALUE;
                l_2.y(fragment, "this$0");
                fragment.acquireAndRun(200L,
					new SettingItemTask(fragment, 5));
                return;
            }

            case 7:
            {
                int INIT = GpsIndividualSettingFragment.INITIAL_VALUE;
                l_2.y(fragment, "this$0");
                fragment.acquireAndRun(200L,
					new SettingItemTask(fragment, 6));
                return;
            }
	    
            case 8:
            {
                int initial_value = GpsIndividualSettingFragment.INITIAL_VALUE;
                l_2.y(fragment, "this$0");
                fragment.acquireAndRun(200L,
					new SettingItemTask(fragment, 7));
                return;
            }

            // Index 9 and any out-of-range index share SettingItemTask 8, which no explicit case
            // produces.
            default:
            {		
                int INIT = GpsIndividualSettingFragment.INITIAL_VALUE;
                l_2.y(fragment, "this$0");
                // Default has no return, which changes nothing because it is the last branch.
                fragment.acquireAndRun(200L,
					new SettingItemTask(fragment, 8));
            }
        }
    }


}
