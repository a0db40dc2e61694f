/*
 * Dispatches clicks from many different views through one listener class. The int kind chosen at
 * construction picks a switch branch, and target and arg are cast to whatever types that branch
 * needs. Most branches forward to a callback, fragment or adapter. The up-navigation branch
 * chooses between the drawer, rebuilding the task stack from the graph or a deep link, and popping
 * the back stack. The check-point branch turns read records into user ids before handing them on.
 * Nothing is checked at construction, so a mismatched kind, target and arg only fails with
 * ClassCastException when the click arrives.
 */
package app.nav.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.m2_2;

import app.adapters.FollowerListAdapter;
import app.db.dao.DeepLinkIntentBuilder;
import app.db.dao.DeepLinkRequest;
import app.device.notification.DeviceNotificationAdapter;
import app.dialog.ActionRangeDateDialog;
import app.family.model.MemberInfo;
import app.fragment.BaseFragment;
import app.gps.task.ViewModelCreationProvider;
import app.notification.NotificationActionLauncher;
import app.notification.UserIdsSendAction;
import app.evraro.ActionRangeLambda;
import app.ui.state.EmitContinuation;

import bundles.BundleFactory;

import collections.ArrayFunctions;
import collections.ListFunctions;

import colors.ColorResolver;

import com.amplifyframework.datastore.generated.model.DeviceFollower;
import com.amplifyframework.datastore.generated.model.ReadCheckPoint;
import com.amplifyframework.devmenu.DevMenuFileIssueFragment;
import com.google.android.material.tabs.TabLayout;
import com.prolificinteractive.materialcalendarview.l_2;
import com.stripe.android.stripe3ds2.views.ChallengeActivity;
import com.stripe.android.stripe3ds2.views.ThreeDS2Button;
import com.stripe.android.view.AddPaymentMethodListAdapter;
import com.stripe.android.view.PaymentMethodsAdapter;
import com.stripe.android.view.ShippingMethodAdapter;

import friend.referral.ReferralCodeAction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import jp.co.oblato.miteneGPS.data.navigation.ActionRangeData;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;
import jp.co.oblato.miteneGPS.function.set.s06.GpsIndividualSettingFragment;
import jp.co.oblato.miteneGPS.function.set.s40.FriendReferralCodeFragment;
import jp.co.oblato.miteneGPS.function.top.s05.ActionRangeDetailFragment;
import jp.co.oblato.miteneGPS.function.top.s11.NotificationHistoryFragment;

import kotlin.jvm.functions.Function1;

import lists.PairListAdapter;

import maps.MapState;

import navcore.Item;
import navcore.LifecycleScopeOwner;
import navcore.LoadDeviceCoroutine;
import navcore.LoopCallback;
import navcore.TelleNexAdapterState;

import navhelpers.GraphDestinations;

import openable.OpenableLayout;

import spotcheck.SpotViewHolder;
import spotcheck.SpotWithCheckStatus;

// Shared click listener; kind selects which behaviour runs with target and arg.
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick; 0 to 12 have their own case and every other value
     * falls into the default, the date dialog branch.
     */
    public final int kind;
    /**
     * Object the branch acts on, such as the nav controller, an adapter, a fragment or the dialog;
     * its real type depends on kind.
     */
    public final Object target;
    /**
     * Second value for the branch, also typed by kind: for kind 0 the up-navigation configuration,
     * for kind 12 the adapter, for the default the selected range data.
     */
    public final Object arg;

    /**
     * Stores the three values unchanged; pairing them correctly is left to the caller because
     * onClick casts them without checking.
     */
    public ActionClickListener(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Copies the fields into locals, then runs exactly one case; every path in every case ends in
     * break or return, so no case falls through into the next.
     */
    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int i = 0;
        Intent intent;
        Bundle bundle = null;
        Object arg = this.arg;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Navigate up: open the drawer, rebuild the deep-link back stack, or pop.
                LifecycleScopeOwner navController = (LifecycleScopeOwner) target;
                UpNavigationConfiguration configuration = (UpNavigationConfiguration) arg;
                l_2.y(navController, "$navController");
                l_2.y(configuration, "$configuration");
                OpenableLayout openableLayout = configuration.openableLayout;
                Item currentDestination = navController.getCurrentDestination();
                // The drawer branch runs only when a layout is configured and the current
                // destination is one of the top-level ids; otherwise up means leaving the current
                // screen.
                if (openableLayout != null && currentDestination != null && EmitContinuation.matchesAnyDestination(currentDestination, configuration.topLevelDestinationIds)) {
                    ((DrawerLayout) openableLayout).o();
                    break;
                } else if (navController.getDestinationCountOnBackStack() == 1) {
                    Activity currentActivity = navController.activity;
                    if (currentActivity != null && (intent = currentActivity.getIntent()) != null) {
                        bundle = intent.getExtras();
                    }
                    // No deep-link id array in the launching intent's extras, so the parent is
                    // derived from the graph nesting instead of from link ids.
                    if ((bundle != null ? bundle.getIntArray("android-support-nav:controller:deepLinkIds") : null) == null) {
                        Item mCurrentDestination = navController.getCurrentDestination();
                        l_2.v(mCurrentDestination);
                        int id = mCurrentDestination.id;
                        // Walks outward through enclosing graphs while each graph starts at the
                        // child just left; the first graph whose start differs is launched.
                        // Example: destination 7 in graph 3 (start 7), in graph 1 (start 3), in
                        // graph 0 (start 5): graphs 3 and 1 are skipped and graph 0 is launched.
                        // If every ancestor starts at its child, the loop ends and nothing
                        // happens.
                        for (TelleNexAdapterState navGraph = mCurrentDestination.parent; navGraph != null; navGraph = navGraph.parent) {
                            if (navGraph.startDestinationId != id) {
                                Bundle extrasBundle = new Bundle();
                                // The original intent and the arguments matched from its URI are
                                // carried along only when the intent has data, so the relaunched
                                // stack can still read them.
                                if (currentActivity != null && currentActivity.getIntent() != null && currentActivity.getIntent().getData() != null) {
                                    extrasBundle.putParcelable("android-support-nav:controller:deepLinkIntent", currentActivity.getIntent());
                                    TelleNexAdapterState mGraph = navController.graph;
                                    l_2.v(mGraph);
                                    Intent intent2 = currentActivity.getIntent();
                                    l_2.x(intent2, "activity!!.intent");
                                    LoopCallback findRedirect = mGraph.matchDeepLink(new DeepLinkRequest(intent2));
                                    if (findRedirect != null) {
                                        extrasBundle.putAll(findRedirect.destination.addInDefaultArgs(findRedirect.matchingArgs));
                                    }
                                }
                                DeepLinkIntentBuilder deepLinkBuilder = new DeepLinkIntentBuilder(navController);
                                int graphId = navGraph.id;
                                ((List) deepLinkBuilder.destinations).clear();
                                ((List) deepLinkBuilder.destinations).add(new LoadDeviceCoroutine(graphId, null));
                                if (((TelleNexAdapterState) deepLinkBuilder.graph) != null) {
                                    deepLinkBuilder.verifyAllDestinations();
                                }
                                deepLinkBuilder.globalArgs = extrasBundle;
                                ((Intent) deepLinkBuilder.intent).putExtra("android-support-nav:controller:deepLinkExtras", extrasBundle);
                                // The new task stack is started before this activity finishes, and
                                // return skips the rest of onClick.
                                deepLinkBuilder.createTaskStackBuilder().startActivities();
                                if (currentActivity != null) {
                                    currentActivity.finish();
                                }
                                return;
                            }
                            id = navGraph.id;
                        }
                        break;
                    } else if (navController.deepLinkHandled) {
                        l_2.v(currentActivity);
                        Intent intent3 = currentActivity.getIntent();
                        Bundle currentInputArguments = intent3.getExtras();
                        l_2.v(currentInputArguments);
                        int[] deepLinkIds = currentInputArguments.getIntArray("android-support-nav:controller:deepLinkIds");
                        l_2.v(deepLinkIds);
                        List deepLinkList = new ArrayList(ArrayFunctions.toList(deepLinkIds));
                        ArrayList argsList = currentInputArguments.getParcelableArrayList("android-support-nav:controller:deepLinkArgs");
                        // The last id is the destination the link opened; removing it and the last
                        // argument bundle keeps the parents' ids and bundles aligned by index.
                        // Example: ids [10, 20, 30] give destId 30 and parents [10, 20], which use
                        // argsList entries 0 and 1.
                        int destId = ((Number) deepLinkList.remove(deepLinkList.size() - 1)).intValue();
                        if (argsList != null) {
                            Bundle lastBundle = (Bundle) argsList.remove(argsList.size() - 1);
                        }
                        // An empty remaining list means the link pointed straight at a root, so up
                        // does nothing.
                        if (!deepLinkList.isEmpty()) {
                            Item destination = LifecycleScopeOwner.findDestination(navController.getGraph(), destId);
                            // When the linked id names a nested graph, the comparison uses that
                            // graph's start destination, since that is where the graph lands.
                            if (destination instanceof TelleNexAdapterState) {
                                int companionId = TelleNexAdapterState.COMPANION_ID;
                                destId = GraphDestinations.findStartDestination((TelleNexAdapterState) destination).id;
                            }
                            currentDestination = navController.getCurrentDestination();
                            // The stack is rebuilt only while the current destination is still the
                            // one the link opened; otherwise the click does nothing.
                            if (currentDestination != null && destId == currentDestination.id) {
                                DeepLinkIntentBuilder deepLinkBuilder2 = new DeepLinkIntentBuilder(navController);
                                Bundle args = BundleFactory.bundleOf(new MapState("android-support-nav:controller:deepLinkIntent", intent3));
                                Bundle mInputArguments = currentInputArguments.getBundle("android-support-nav:controller:deepLinkExtras");
                                if (mInputArguments != null) {
                                    args.putAll(mInputArguments);
                                }
                                deepLinkBuilder2.globalArgs = args;
                                ((Intent) deepLinkBuilder2.intent).putExtra("android-support-nav:controller:deepLinkExtras", args);
                                for (Object obj : deepLinkList) {
                                    int next = i + 1;
                                    if (i < 0) {
                                        ColorResolver.throwIndexOverflow();
                                        throw null;
                                    }
                                    int destinationId = ((Number) obj).intValue();
                                    // Arguments are looked up by the same index as the id, which
                                    // relies on both lists having lost their last entry above.
                                    Bundle arguments = argsList != null ? (Bundle) argsList.get(i) : null;
                                    ((List) deepLinkBuilder2.destinations).add(new LoadDeviceCoroutine(destinationId, arguments));
                                    if (((TelleNexAdapterState) deepLinkBuilder2.graph) != null) {
                                        deepLinkBuilder2.verifyAllDestinations();
                                    }
                                    i = next;
                                }
                                deepLinkBuilder2.createTaskStackBuilder().startActivities();
                                currentActivity.finish();
                                break;
                            } else {
                                break;
                            }
                        } else {
                            break;
                        }
                    } else {
                        break;
                    }
                } else {
                    // Any back-stack count other than one, including zero, goes to an ordinary
                    // pop.
                    navController.popBackStack();
                    break;
                }
            // Cases 1 to 5 only cast target and arg to the parameter types of a static method on
            // the owning class and hand them over with the clicked view.
            case 1:
                DevMenuFileIssueFragment.i((DevMenuFileIssueFragment) target, (Context) arg, view);
                break;
            case 2:
                ChallengeActivity.m((ThreeDS2Button) target, (ChallengeActivity) arg, view);
                break;
            case 3:
                AddPaymentMethodListAdapter.a((AddPaymentMethodListAdapter) target, (m2_2) arg, view);
                break;
            case 4:
                PaymentMethodsAdapter.e((PaymentMethodsAdapter) target, (m2_2) arg, view);
                break;
            case 5:
                ShippingMethodAdapter.a((ShippingMethodAdapter) target, (ShippingMethodAdapter.ShippingMethodViewHolder) arg, view);
                break;
            case 6:
                PairListAdapter pairAdapter = (PairListAdapter) target;
                MapState item = (MapState) arg;
                l_2.y(pairAdapter, "this$0");
                l_2.y(item, "$item");
                // The click reports only the pair's second value, and is ignored when no item
                // callback is set.
                Function1 member = pairAdapter.onItemClick;
                if (member != null) {
                    member.invoke(item.second);
                }
                break;
            case 7:
                BaseFragment settingFragment = (GpsIndividualSettingFragment) target;
                GpsDevice device = (GpsDevice) arg;
                int initialValue = GpsIndividualSettingFragment.INITIAL_VALUE;
                l_2.y(settingFragment, "this$0");
                l_2.y(device, "$this_run");
                // Cases 7, 10 and 11 share one pattern: the fragment's acquireAndRun receives 200L
                // and an action built from a leading int, the fragment and the clicked value, so
                // the work runs through the fragment rather than here.
                settingFragment.acquireAndRun(200L, new ViewModelCreationProvider(0, settingFragment, device));
                break;
            case 8:
                FollowerListAdapter followerAdapter = (FollowerListAdapter) target;
                MemberInfo memberInfo = (MemberInfo) arg;
                l_2.y(followerAdapter, "this$0");
                l_2.y(memberInfo, "$item");
                // Unlike kind 6, the whole member record goes to the callback; with no callback
                // the click is dropped.
                Function1 mMember = followerAdapter.onItemClick;
                if (mMember != null) {
                    mMember.invoke(memberInfo);
                }
                break;
            case 9:
                SpotViewHolder spotHolder = (SpotViewHolder) target;
                SpotWithCheckStatus spotItem = (SpotWithCheckStatus) arg;
                l_2.y(spotHolder, "$this_run");
                l_2.y(spotItem, "$item");
                // The new check state comes from the item's stored flag, not from the box itself,
                // so a box out of step with its item is set to the opposite of the item.
                spotHolder.checkBox.setChecked(!spotItem.checked);
                break;
            case 10:
                FriendReferralCodeFragment referralFragment = (FriendReferralCodeFragment) target;
                String inviteCode = (String) arg;
                int referralDefault = FriendReferralCodeFragment.defaultValue;
                l_2.y(referralFragment, "this$0");
                l_2.y(inviteCode, "$inviteCode");
                referralFragment.acquireAndRun(200L, new ReferralCodeAction(1, referralFragment, inviteCode));
                break;
            case 11:
                BaseFragment detailFragment = (ActionRangeDetailFragment) target;
                TabLayout tabLayout = (TabLayout) arg;
                int actionRangeType = ActionRangeDetailFragment.DEFAULT_FLAG;
                l_2.y(detailFragment, "this$0");
                l_2.y(tabLayout, "$this_run");
                detailFragment.acquireAndRun(200L, new ActionRangeLambda(0, detailFragment, tabLayout));
                break;
            case 12:
                // Map each read check point to the matching follower's user id (0 = none, -1 = not found).
                int[] grown;
                List<? extends ReadCheckPoint> checkPoints = (List) target;
                DeviceNotificationAdapter adapter = (DeviceNotificationAdapter) arg;
                l_2.y(checkPoints, "$point");
                l_2.y(adapter, "this$0");
                int[] point = new int[0];
                // One entry is appended per check point, in list order, by copying into an array
                // one slot longer each time. Example: read ids null, 5 and 7 with followers whose
                // follow ids are 0 and 5 give [0, 5, -1].
                for (ReadCheckPoint readCheckPoint : checkPoints) {
                    Integer readUserId = readCheckPoint.getReadUserId();
                    int userId;
                    if (readUserId != null && readUserId.intValue() != 0) {
                        Iterator<DeviceFollower> it = adapter.followers.iterator();
                        Object obj;
                        while (true) {
                            if (it.hasNext()) {
                                obj = it.next();
                                DeviceFollower follower = (DeviceFollower) obj;
                                Integer followUserId = follower.getFollowUserId();
                                // Followers whose follow id is 0 are skipped, and one with a null
                                // id fails the equality test below, so neither can ever match.
                                if (followUserId != null && followUserId.intValue() == 0) {
                                    continue;
                                }
                                followUserId = follower.getFollowUserId();
                                Integer readUserId2 = readCheckPoint.getReadUserId();
                                int readId = readUserId2 != null ? readUserId2.intValue() : 0;
                                if (followUserId == null || followUserId.intValue() != readId) {
                                    continue;
                                } else {
                                    break;
                                }
                            } else {
                                obj = null;
                                break;
                            }
                        }
                        DeviceFollower matchedFollower = (DeviceFollower) obj;
                        Integer matchedUserId = matchedFollower != null ? matchedFollower.getFollowUserId() : null;
                        // A matched follower's id equals the read id, so a match yields the read
                        // id itself and a miss yields -1.
                        userId = matchedUserId != null ? matchedUserId.intValue() : -1;
                    } else {
                        userId = 0;
                    }
                    grown = Arrays.copyOf(point, point.length + 1);
                    grown[point.length] = userId;
                    point = grown;
                }
                // The ids reach the notification history fragment only when a callback is
                // attached; without one the computed array is discarded.
                NotificationActionLauncher notificationActionLauncher = adapter.callback;
                if (notificationActionLauncher != null) {
                    DeviceNotificationAdapter listener = notificationActionLauncher.listener;
                    NotificationHistoryFragment fragment = notificationActionLauncher.fragment;
                    BaseFragment.launchDelayed(fragment, new UserIdsSendAction(fragment, listener, point));
                }
                break;

            // Every kind outside 0 to 12 lands here, so any unexpected kind is treated as the date
            // dialog and fails on the casts if the types differ.
            default:
                ActionRangeDateDialog dialog = (ActionRangeDateDialog) target;
                ActionRangeData actionRangeData = (ActionRangeData) arg;
                int defaultValue = ActionRangeDateDialog.DEFAULT_INDEX;
                l_2.y(dialog, "this$0");
                // The dismiss callback receives the chosen range data before dismissDialog runs,
                // and dismissDialog runs whether or not a callback is set.
                Function1 dismissListener = dialog.onDismissed;
                if (dismissListener != null) {
                    dismissListener.invoke(actionRangeData);
                }
                dialog.dismissDialog(false, false);
                break;
        }
    }
}
