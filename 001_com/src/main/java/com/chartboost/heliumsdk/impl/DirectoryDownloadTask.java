/*
 * Downloads a file into the folder of the request's file and reports the outcome to a Handler as
 * one Message, whose obj is the destination and whose what is a result code. The folder is created
 * first, and the download runs only if that succeeds.
 */
package com.chartboost.heliumsdk.impl;

import android.os.Handler;
import android.os.Message;

import com.ironsource.sdk.utils.IronSourceStorageUtils;

public final class DirectoryDownloadTask implements Runnable {

    public final Handler handler;
    public final FileDownloadRequest request;

    public DirectoryDownloadTask(FileDownloadRequest request, Handler handler) {
        this.request = request;
        this.handler = handler;
    }

    @Override
    public final void run() {
        // Built from the original file's parent path and name, so the download targets the same
        // location.
        com.ironsource.sdk.h.c destinationFile = new com.ironsource.sdk.h.c(request.file.getParent(), request.file.getName());
        Message msg = new Message();
        msg.obj = destinationFile;

        int what = 1016;
        String destinationFolder = destinationFile.getParent();
        String tmpDestinationFolder;

        if ((tmpDestinationFolder = IronSourceStorageUtils.makeDir(destinationFolder)) != null) {
            FileDownloadRequest newRequest = new FileDownloadRequest(destinationFile, request.url, request.path,
                    request.connectionTimeout, request.readTimeout);

            // The worker gets the folder path returned by makeDir and the value 3L, and only the
            // responseCode of its result is used.
            int fileDownloadReturnCode = new FileDownloadWorker(newRequest, tmpDestinationFolder, 3L).download().responseCode;

            // A successful HTTP response is reported as 1016
            if (fileDownloadReturnCode == 200) {
                what = 1016;
            } else {
                // Any non-200 code is passed on unchanged, e.g. a 404 response is sent as what
                // 404.
                what = fileDownloadReturnCode;
            }
        } else{
            // The destination folder could not be created
            what = 1020;
        }

        msg.what = what;
        // Reached on every path that completes without an exception, so the handler gets exactly
        // one message per run.
        handler.sendMessage(msg);
    }
}
