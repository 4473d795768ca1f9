// Stand-in for LWJGL's GL11 (a renderer, not the real one): there is no GL device here, so every call does nothing.
package org.lwjgl.opengl;

public class GL11 {
    public static final int GL_QUADS = 7;

    public static void glColor4f(float red, float green, float blue, float alpha) {
    }

    public static void glBegin(int mode) {
    }

    public static void glEnd() {
    }

    public static void glTexCoord2f(float s, float t) {
    }

    public static void glVertex2f(float x, float y) {
    }
}
