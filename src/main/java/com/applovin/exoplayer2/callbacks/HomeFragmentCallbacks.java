/*
 * Holds one owner whose type depends on the interface being called: a HomeFragment for activity
 * results, a FirebaseRemoteConfig for task continuations, a Context for results, and an event time
 * for listener-set events. The activity-result path reads a Feature from the returned intent and
 * navigates to a scan screen. The continuation path handles an activation task's outcome by
 * clearing the fetched-config cache and replacing A/B experiments. The last two paths forward to a
 * helper and to the analytics collector.
 */
package com.applovin.exoplayer2.callbacks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.os.BundleKt;
import androidx.navigation.fragment.FragmentKt;

import com.applovin.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.abt.AbtException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;

import features.Feature;

import helpers.Helper;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

import navigation.NavigationHelper;

import org.json.JSONArray;
import org.json.JSONException;

import results.Result;
import results.ResultListener;

import timewarp.scan.video.timewarpscan.R;
import timewarp.scan.video.timewarpscan.ui.feature.home.HomeFragment;

public final class HomeFragmentCallbacks implements ListenerSet.Event, Continuation, ResultListener, ActivityResultCallback {
    public final Object owner;

    @Override
    public final void onActivityResult(Object result) {
        HomeFragment fragment = (HomeFragment) owner;
        ActivityResult activityResult = (ActivityResult) result;
        // -1 is Activity.RESULT_OK, so cancelled or failed results do nothing.
        if (activityResult.getResultCode() == -1) {
            Intent data = activityResult.getData();
            Feature feature = null;
            Serializable serializableExtra;
            if (data != null) {
                serializableExtra = data.getSerializableExtra("extrasFeature");
            } else {
                serializableExtra = null;
            }
            // The instanceof test also covers a missing extra: a null or non-Feature value leaves
            // feature null, and no navigation happens.
            if (serializableExtra instanceof Feature) {
                feature = (Feature) serializableExtra;
            }
            if (feature != null) {
                int ordinal = feature.ordinal();
                Pair destination;
                // Ordinals 0 and 1 go to the scan action with the feature in the bundle, ordinal 2
                // goes to the waterfall scan action with an empty bundle, and any other ordinal
                // throws, so each new Feature constant needs a branch here.
                if (ordinal != 0 && ordinal != 1) {
                    if (ordinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    Integer actionId = R.id.toScanWaterfall;
                    Bundle bundle = new Bundle(0);
                    destination = new Pair<>(actionId, bundle);
                } else {
                    Integer actionId = R.id.toScan;
                    Bundle bundle = BundleKt.bundleOf(new Pair<>("extrasFeature", feature));
                    destination = new Pair<>(actionId, bundle);
                }
                int actionIdValue = ((Number) destination.getFirst()).intValue();
                Bundle arguments = (Bundle) destination.getSecond();
                NavigationHelper.navigate(FragmentKt.findNavController(fragment), actionIdValue, arguments);
            }
        }
    }

    @Override
    public final Object then(Task task) {
        FirebaseRemoteConfig remoteConfig = (FirebaseRemoteConfig) owner;
        boolean activated;
        if (task.isSuccessful()) {
            ConfigCacheClient fetchedConfigsCache = remoteConfig.fetchedConfigsCache;
            // After a successful task, the fetched configs are dropped: the in-memory cached task
            // is set to a null result and the backing file is deleted, each under its own object's
            // lock.
            synchronized (fetchedConfigsCache) {
                fetchedConfigsCache.cachedContainerTask = Tasks.forResult(null);
            }
            ConfigStorageClient storageClient = fetchedConfigsCache.storageClient;
            synchronized (storageClient) {
                storageClient.context.deleteFile(storageClient.fileName);
            }
            // A successful task with a null result still counts as activated; only the experiment
            // update is skipped, and an error is logged.
            if (task.getResult() != null) {
                JSONArray abtExperiments = ((ConfigContainer) task.getResult()).abtExperiments;
                if (remoteConfig.firebaseAbt != null) {
                    try {
                        // Parse and replace failures are logged rather than rethrown, so they
                        // cannot turn a successful activation into false.
                        List<Map<String, String>> experiments = FirebaseRemoteConfig.toExperimentInfoMaps(abtExperiments);
                        remoteConfig.firebaseAbt.replaceAllExperiments(experiments);
                    } catch (JSONException e) {
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                    } catch (AbtException e) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e);
                    }
                }
            } else {
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
            }
            activated = true;
        } else {
            activated = false;
        }
        // The continuation result is true exactly when the task succeeded, whatever happened to
        // the experiment update.
        return activated;
    }

    public HomeFragmentCallbacks(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(Result result) {
        Context appContext = (Context) owner;
        Helper.handleResult(appContext, result);
    }

    @Override
    public final void invoke(Object listener) {
        AnalyticsCollector.notifySimpleEvent((AnalyticsListener.EventTime) owner, (AnalyticsListener) listener);
    }
}
