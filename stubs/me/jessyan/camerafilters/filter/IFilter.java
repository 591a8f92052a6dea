// Stand-in for CameraFilter (me.jessyan.camerafilters, not served by a registry; GL camera filters are not rebuilt): one filter
// applied to each camera frame (an OpenGL texture).
package me.jessyan.camerafilters.filter;

public interface IFilter {

    void setTextureSize(int width, int height);

    /** Draws the frame through this filter and returns the texture that holds the result. */
    int onDrawFrame(int textureId, float[] texMatrix);

    void releaseProgram();
}
