/*
 * Pixelates a camera frame on the GPU. onDrawFrame draws the input texture over a full-screen quad
 * into an offscreen framebuffer, sampling each block's center, and returns that framebuffer's
 * texture. setTextureSize must come first, since it makes the output texture and framebuffer; the
 * program is built lazily on the first draw. releaseProgram frees every GL object and resets the
 * size, so the next setTextureSize rebuilds them. Every GL call needs the GL context current on
 * the calling thread.
 */
package com.qiniu.pili.droid.shortvideo.video.utils;

import android.content.Context;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import me.jessyan.camerafilters.filter.IFilter;

/**
 * Pixelates the camera frame: the picture is drawn in square blocks whose side is mosaicSize
 * percent of the frame's width (0 = no mosaic). Draws into its own framebuffer on the GL thread.
 */
public class SummerMosaicFilter implements IFilter {

    /** Block size in percent of the frame width, shared by all instances (the seek bar sets it). */
    public static float mosaicSize = 0f;

    private static final String VERTEX_SHADER =
            "attribute vec4 aPosition;\n"
            + "attribute vec4 aTexCoord;\n"
            + "uniform mat4 uTexMatrix;\n"
            + "varying vec2 vTexCoord;\n"
            + "void main() {\n"
            + "  gl_Position = aPosition;\n"
            + "  vTexCoord = (uTexMatrix * aTexCoord).xy;\n"
            + "}\n";
    /**
     * When uBlock.x is positive, each coordinate snaps to the center of its block: with block
     * 0.05, x = 0.12 gives floor(2.4) = 2, then 2.5 * 0.05 = 0.125. A block of 0 samples directly,
     * which avoids dividing by zero.
     */
    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n"
            + "varying vec2 vTexCoord;\n"
            + "uniform sampler2D uTexture;\n"
            + "uniform vec2 uBlock;\n"
            + "void main() {\n"
            + "  vec2 coord = uBlock.x > 0.0 ? (floor(vTexCoord / uBlock) + 0.5) * uBlock : vTexCoord;\n"
            + "  gl_FragColor = texture2D(uTexture, coord);\n"
            + "}\n";
    /**
     * Four corners drawn as a triangle strip covering the whole viewport, with texture coordinates
     * at the matching corners.
     */
    private static final float[] VERTICES = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    private static final float[] TEX_COORDS = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};

    /**
     * Direct buffers, so GL can read them from native code.
     */
    private final FloatBuffer mVertices = floatBuffer(VERTICES);
    private final FloatBuffer mTexCoords = floatBuffer(TEX_COORDS);
    private int mProgram;
    private int mWidth;
    private int mHeight;
    private final int[] mFrameBuffer = new int[1];
    private final int[] mOutTexture = new int[1];

    public SummerMosaicFilter(Context context) {
    }

    @Override
    public void setTextureSize(int width, int height) {
        // The same size keeps the current buffers; releaseBuffers sets the size to 0, so the call
        // after a release always rebuilds.
        if (width == mWidth && height == mHeight) {
            return;
        }
        releaseBuffers();
        mWidth = width;
        mHeight = height;
        GLES20.glGenTextures(1, mOutTexture, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mOutTexture[0]);
        // Empty RGBA storage at the frame's size; it becomes the framebuffer's color target, so
        // draws land in this texture.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA,
                GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glGenFramebuffers(1, mFrameBuffer, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBuffer[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D,
                mOutTexture[0], 0);
        // Unbinding leaves later GL calls drawing to the default framebuffer.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    @Override
    public int onDrawFrame(int textureId, float[] texMatrix) {
        // Without a size there is no framebuffer, so the input passes through.
        if (mWidth <= 0 || mHeight <= 0) {
            return textureId;
        }
        if (mProgram == 0) {
            mProgram = buildProgram();
        }
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBuffer[0]);
        GLES20.glViewport(0, 0, mWidth, mHeight);
        GLES20.glUseProgram(mProgram);
        int position = GLES20.glGetAttribLocation(mProgram, "aPosition");
        int texCoord = GLES20.glGetAttribLocation(mProgram, "aTexCoord");
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, mVertices);
        GLES20.glEnableVertexAttribArray(texCoord);
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 0, mTexCoords);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(mProgram, "uTexMatrix"), 1, false, texMatrix, 0);
        // The x step is a fraction of the width, and the y step is scaled by width/height so
        // blocks come out square in pixels. With mosaicSize 5 on 720x1280, x 0.05 is 36 pixels,
        // and y 0.05 * 720 / 1280 = 0.028125 of 1280 is also 36 pixels.
        float block = mosaicSize / 100f;
        GLES20.glUniform2f(GLES20.glGetUniformLocation(mProgram, "uBlock"), block, block * mWidth / mHeight);
        // The input goes on texture unit 0, which the uTexture uniform is set to below.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(mProgram, "uTexture"), 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(texCoord);
        // Restores the default framebuffer for whatever draws next.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        return mOutTexture[0];
    }

    @Override
    public void releaseProgram() {
        if (mProgram != 0) {
            GLES20.glDeleteProgram(mProgram);
            mProgram = 0;
        }
        releaseBuffers();
    }

    private void releaseBuffers() {
        // A framebuffer id of 0 means none has been made yet.
        if (mFrameBuffer[0] != 0) {
            GLES20.glDeleteFramebuffers(1, mFrameBuffer, 0);
            GLES20.glDeleteTextures(1, mOutTexture, 0);
            mFrameBuffer[0] = 0;
            mOutTexture[0] = 0;
        }
        mWidth = 0;
        mHeight = 0;
    }

    private static int buildProgram() {
        int program = GLES20.glCreateProgram();
        int vertexShader = shader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER);
        int fragmentShader = shader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER);
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);
        // Attached shaders stay usable until the program is deleted, so flagging them for deletion
        // now frees them along with it.
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);
        return program;
    }

    private static int shader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    private static FloatBuffer floatBuffer(float[] values) {
        // 4 bytes per float, in native byte order as GL expects.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
