// Stand-in for the EasyLink SDK's file transfer listener (com.tortebex.easylink, served by no
// registry): told of the progress of a file sent to the terminal, and asked whether to stop.
package com.tortebex.easylink.listener;

public interface FileDownloadListener {

    void onDownloadProgress(int sent, int total);

    boolean cancelDownload();
}
