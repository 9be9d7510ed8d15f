/*
 * Device stand-in (test class path only): a Robolectric shadow of android.opengl.GLES20 for a
 * machine without the phone's GL driver. It hands out fresh object ids and reports shaders and
 * programs as compiled and linked; every other GL call does nothing.
 */
package sk.garnorio.games.mazer.host;

import android.opengl.GLES20;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.IntBuffer;

/**
 * Stands in for GLES20's static methods: every id-generating call draws from one shared static
 * counter, and status queries answer from pname alone.
 */
@Implements(GLES20.class)
public class ShadowGLES20 {

    private static int lastId = 0;

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static int glCreateShader(int type) {
        return ++lastId;
    }

    @Implementation
    protected static int glCreateProgram() {
        return ++lastId;
    }

    @Implementation
    protected static void glGenTextures(int n, int[] ids, int offset) {
        generate(n, ids, offset);
    }

    @Implementation
    protected static void glGenTextures(int n, IntBuffer ids) {
        generate(n, ids);
    }

    @Implementation
    protected static void glGenBuffers(int n, int[] ids, int offset) {
        generate(n, ids, offset);
    }

    @Implementation
    protected static void glGenBuffers(int n, IntBuffer ids) {
        generate(n, ids);
    }

    @Implementation
    protected static void glGenFramebuffers(int n, int[] ids, int offset) {
        generate(n, ids, offset);
    }

    @Implementation
    protected static void glGenFramebuffers(int n, IntBuffer ids) {
        generate(n, ids);
    }

    @Implementation
    protected static void glGenRenderbuffers(int n, int[] ids, int offset) {
        generate(n, ids, offset);
    }

    @Implementation
    protected static void glGenRenderbuffers(int n, IntBuffer ids) {
        generate(n, ids);
    }

    @Implementation
    protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
        // Any pname other than GL_COMPILE_STATUS gives 0 here, so shader type or info-log length
        // reads as 0, unlike real GL, which reports the shader's actual value.
        params.put(params.position(), pname == GLES20.GL_COMPILE_STATUS ? 1 : 0);
    }

    @Implementation
    protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
        params.put(params.position(), pname == GLES20.GL_LINK_STATUS ? 1 : 0);
    }

    @Implementation
    protected static String glGetString(int name) {
        return name == GLES20.GL_VERSION ? "OpenGL ES 2.0 stand-in" : "stand-in";
    }

    private static void generate(int n, int[] ids, int offset) {
        for (int i = 0; i < n; i++) ids[offset + i] = ++lastId;
    }

    private static void generate(int n, IntBuffer ids) {
        for (int i = 0; i < n; i++) ids.put(ids.position() + i, ++lastId);
    }
}
