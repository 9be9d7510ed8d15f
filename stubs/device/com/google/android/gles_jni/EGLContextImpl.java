/*
 * Device stand-in (test class path only): the EGL context of a phone's GL driver, which this
 * machine has not. It carries no GL; libGDX draws through the GLES20 shadow.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {

    public EGLContextImpl(long handle) {
    }

    @Override
    public GL getGL() {
        return null;
    }
}
