// Stand-in for Luban (top.zibin:Luban 1.1.x): told when a compression starts, ends with a file, or fails.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
