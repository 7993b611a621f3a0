package com.fenberen.ringshow.accessibilitysuper.ui;

import android.view.View;

import com.fenberen.ringshow.accessibilitysuper.permissionfix.PermissionFixManager;

import unnamed.PermissionItem;
import unnamed.PermissionRecord;

/**
 * Extends the fix manager's progress listener, so any dialog also receives progress from the
 * fixing run.
 */
public interface AccessibilityDialog extends PermissionFixManager.ProgressListener {

    public void onClose();

    public void setCompleteCallback(CompleteCallback completeCallback);

    public void onStepChanged(int step);

    public void attachView(View view);

    /**
     * Reports a guide run: onRecord delivers each permission record with its error code, and
     * onComplete says whether the run should continue.
     */
    public interface CompleteCallback {

        public void onStart();

        public void onRecord(PermissionRecord record, int permErrorCode);

        public void onComplete(boolean needContinue);

    }

    /**
     *
     * callback function for the guide process
     *
     */
    public interface EventCallback {

        /**
         * @param item
         *            the target item
         * @param needStop
         *            whether processing should stop
         * @param permErrorCode
         *            the error code of the item
         */
        public void onItemFinished(PermissionItem item,boolean needStop, int permErrorCode);

        /**
         * @param errorCode
         *            reason of the error
         */
        public void onPermissionError(int errorCode);

        /**
         * @param progress
         *            the percentage of current process
         */
        public void onProgress(int progress);

        /**
         * @param item
         *            the PermissionItem start to process
         */
        public void onItemStart(PermissionItem item);

        /**
         * The result flag reports the outcome of the whole process.
         */
        public void onProcessFinished(boolean result);
    }
}
