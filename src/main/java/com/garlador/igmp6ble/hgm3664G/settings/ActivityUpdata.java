/*
 * Drives a device firmware upgrade. Every monitor notification asks the service for the
 * upgrade-mode state, and getJZ sets the button label and indicator image from that state. The
 * indicator's visibility is the screen's record of the state: the button sends outJz when it is
 * visible and inJz otherwise. A chosen file is copied into the app's files directory, read whole
 * into memory and handed to service.startUpdata.
 */
package com.garlador.igmp6ble.hgm3664G.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm3664G.ActivityBaseHgm3664G;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ActivityUpdata extends ActivityBaseHgm3664G implements View.OnClickListener {
    private Button btn_sjms;
    private ImageView img_sjms;
    private Button btn_selectFile;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.cmm3664g_updata);
        btn_sjms =(Button)findViewById(R.id.btn_sjms);
        btn_sjms.setOnClickListener(this);
        img_sjms =(ImageView) findViewById(R.id.img_sjms);
        btn_selectFile = (Button)findViewById(R.id.btn_selectFile);
        btn_selectFile.setOnClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        setMenuModel(MENU_MODEL_MAIN);
        return true;
    }

    @Override
    public void onNotifyMonitor(boolean isSuccess, byte[] ret) {
        super.onNotifyMonitor(isSuccess, ret);
        // Each monitor notification triggers service.readJz, whatever isSuccess or ret hold.
        service.readJz();
    }

    @Override
    public void getJZ(boolean isJyUpdata) {
        super.getJZ(isJyUpdata);
        // true shows the exit-upgrade label with the indicator visible. false shows the enter
        // label and hides the indicator as INVISIBLE, which keeps its layout space.
        if(isJyUpdata){
            btn_sjms.setText("退出升级模式");
            img_sjms.setVisibility(View.VISIBLE);
        }else{
            btn_sjms.setText("进入升级模式");
            img_sjms.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_sjms:
                // The visibility set in getJZ decides which command goes out, so it must match the
                // last reported state.
                if(img_sjms.getVisibility()==View.VISIBLE){
                    service.outJz();
                }else {
                    service.inJz();
                }
                break;
            case R.id.btn_selectFile:

                // Any MIME type may be chosen; CATEGORY_OPENABLE limits the choice to content that
                // can be opened as a stream.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                this.startActivityForResult(intent, 1);
                break;
            default:
                break;
        }
    }

    String path;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode is checked, not request code 1, so any OK result reaching this activity
        // is treated as a file choice.
        if (resultCode == RESULT_OK) {
            // 获取选中文件的定位符
            Uri uri = data.getData();

            try{
                // 读取选中的文件并开始升级
                String filePath = getFilePathFromURI(this, uri);
                byte[] bytes =readFile(new File(filePath));
                Log.e("ActivityUpdata","bytes = " + bytes.length);
                service.startUpdata(bytes);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    //指定路径读取文件
    private byte[] readFile(File file) {
        // Stays null when the path is not a regular file or a read fails.
        byte[] bytes=null;
        if (file.isFile()) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                byte[] buffer = new byte[1024];
                int len = 0;
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                while ((len = fis.read(buffer)) != -1) {
                    bos.write(buffer, 0, len);
                }
                bytes=bos.toByteArray();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                    }
                }
            }
        } else {
            System.out.println("文件不存在！");
        }
        return bytes;
    }

    /**
     * 将Uri指向的内容复制到应用私有目录，并返回复制后文件的绝对路径
     */
    public String getFilePathFromURI(Context context, Uri uri) {
        File cacheDir = context.getFilesDir();
        String name = getFileName(uri);

        if (!TextUtils.isEmpty(name)) {
            // The copy is named after the URI's last path segment, so a later file with the same
            // name overwrites it.
            File file = new File(cacheDir + File.separator + name);

            copyFile(context, uri, file);
            // Returned even when copyFile failed and removed the target; the caller learns of it
            // only on reading.
            return file.getAbsolutePath();
        } else {
            return null;
        }

    }


    //从文件路径截取文件名称
    public static String getFileName(Uri uri) {
        if (uri == null)
            return null;
        String fileName = null;
        String path = uri.getPath();
        // Uses the URI path, not resolver metadata: "/document/fw.bin" gives "fw.bin", and a path
        // with no slash gives null.
        int cut = path.lastIndexOf('/');
        if (cut != -1) {
            fileName = path.substring(cut + 1);
        }
        return fileName;
    }

    //将Uri指向的内容拷贝到指定文件
    public void copyFile(Context context, Uri srcUri, File dstFile) {
        // Errors are swallowed and the target is removed, so it may be missing. A null stream from the
        // resolver returns before the target is opened.
        InputStream inputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(srcUri);
            if (inputStream == null)
                return;
            OutputStream outputStream = new FileOutputStream(dstFile);
            copyStream(inputStream, outputStream);
            // copyStream already closed both streams through its buffered wrappers, so these calls
            // close them again.
            inputStream.close();
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            dstFile.delete();
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public int copyStream(InputStream input, OutputStream output)
            throws Exception, IOException {
        final int BUFFER_SIZE = 2048;

        byte[] buffer = new byte[BUFFER_SIZE];

        // Closing these wrappers in the finally block also closes the caller's streams.
        BufferedInputStream in = new BufferedInputStream(input, BUFFER_SIZE);
        BufferedOutputStream out = new BufferedOutputStream(output, BUFFER_SIZE);
        int count = 0, n = 0;
        try {
            while ((n = in.read(buffer, 0, BUFFER_SIZE)) != -1) {
                out.write(buffer, 0, n);
                // count totals the bytes copied: a 5000-byte source reads 2048, 2048 and 904,
                // giving 5000.
                count += n;
            }
            out.flush();
        } finally {
            try {
                out.close();
            } catch (IOException e) {
            }
            try {
                in.close();
            } catch (IOException e) {
            }
        }
        return count;
    }
    
}
