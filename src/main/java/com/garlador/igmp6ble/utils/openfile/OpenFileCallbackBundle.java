package com.garlador.igmp6ble.utils.openfile;

import android.os.Bundle;

public interface OpenFileCallbackBundle {
    /**
     * Keys of the bundle passed to {@link #callback(Bundle)}.
     */
    public final static String PATH = "path";
    public final static String FILELOC = "fileLoc";
    public final static String NAME = "name";

    /**
     * PATH and NAME come from the clicked list entry, and FILELOC is the file's absolute path.
     */
    public void callback(Bundle bundle);
}
