package com.evdavo.android.core.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.gregmarut.android.commons.task.chain.TaskChain;
import com.gregmarut.android.commons.task.chain.TaskChainListener;
import com.gregmarut.resty.exception.WebServiceException;
import com.evdavo.android.core.R;
import com.evdavo.android.core.app.Preferences;
import com.evdavo.android.core.app.EvdaVo;
import com.evdavo.android.core.model.api.AppConfigEntity;
import com.evdavo.android.core.service.repository.ApplicationRepository;
import com.evdavo.android.core.task.DownloadAndSaveConfigTask;
import com.evdavo.android.core.task.billing.ConsumePendingPurchasesTask;
import com.evdavo.android.core.util.AlertDialogUtil;

/**
 * Runs a task chain before leaving the splash screen. Pausing or cancelling the chain stops
 * navigation.
 */
public class SplashActivity extends Activity implements TaskChainListener {

    private final TaskChain taskChain = new TaskChain(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        GetAppConfigTask getAppConfigTask = new GetAppConfigTask();
        ConsumePendingPurchasesTask consumePurchasesTask = new ConsumePendingPurchasesTask(getApplicationContext());

        // The config task goes first, so an upgrade prompt or a connection error can pause the
        // chain before pending purchases are consumed.
        taskChain.addTask(getAppConfigTask);
        taskChain.addTask(consumePurchasesTask);

        taskChain.start();
    }

    @Override
    public void taskChainCompleted() {
        // Skips navigation if the activity is already finishing.
        if (!isFinishing()) {
            gotoNextActivity();
        }
    }

    @Override
    public void taskChainCanceled() {
        finish();
    }

    private void gotoNextActivity() {
        Preferences preferences = new Preferences(getApplicationContext());

        // The flag is cleared before WelcomeActivity starts, so the welcome screen appears only
        // once.
        if (preferences.isFirstLaunch()) {
            preferences.setFirstLaunch(false);
            final Intent intent = new Intent(this, WelcomeActivity.class);
            startActivity(intent);
            finish();
        } else {
            //go to now playing activity
            final Intent intent = new Intent(this, NowPlayingActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * The chain is paused rather than cancelled. The error dialog is left to finish the activity.
     */
    private void failedToConnectToServer() {
        //pause the chain so we don't continue the chain
        taskChain.pause();

        //show the error message
        if (!isFinishing()) {
            AlertDialogUtil.showDefaultConnectionErrorAndFinish(this);
        }
    }

    private class GetAppConfigTask extends DownloadAndSaveConfigTask {

        public GetAppConfigTask() {
            super(new ApplicationRepository(SplashActivity.this.getApplicationContext()));
        }

        @Override
        protected void onSuccess(AppConfigEntity entity) {
            // The config is saved through super first, even when an upgrade turns out to be
            // required.
            super.onSuccess(entity);

            // A strict greater-than check is used. With min 42, version 42 proceeds and version 41
            // is prompted.
            try {
                //try to get the minimum version from the configuration
                final Integer minVersion = entity.getMinVersion();

                // A null minVersion means there is no version requirement, and the chain
                // continues.
                if (minVersion != null) {
                    //compare the min version with the version code
                    final int versionCode = EvdaVo.getAppVersionCode(getApplicationContext());

                    //if the min version is greater than the current version, we need to upgrade
                    if (minVersion > versionCode) {
                        //upgrade required, pause the task chain until the user upgrades
                        taskChain.pause();

                        //show an Alert box that an upgrade is required
                        AlertDialogUtil.showPromptDialog(SplashActivity.this,
                                getString(R.string.msg_upgrade_required),
                                getString(R.string.msg_ttl_upgrade_required),
                                getString(R.string.btn_ok),
                                null,
                                () -> {
                                    //if the user clicks ok, then lead them to the URL so they can upgrade
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(entity.getUrl())));

                                    // The chain stays paused, so the next activity is never opened
                                    // after the upgrade link.
                                    finish();
                                },
                                () -> {

                                    //if the user cancels the upgrade, then kill the task chain and finish the activity
                                    taskChain.cancel();
                                });
                    }

                }

            } catch (PackageManager.NameNotFoundException e) {
                //if the version code cannot be read, we bail on the task chain
                taskChain.cancel();
            }
        }

        @Override
        protected void onFail(WebServiceException e) {
            // Any web service failure stops the chain and shows the connection error.
            failedToConnectToServer();
        }
    }
}
