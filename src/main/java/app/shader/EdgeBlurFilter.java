/*
 * Leaves the interior of the image untouched and replaces a border band, whose width comes from
 * progress, with a blend of two samples. The u_Offset handle is looked up in onInit, after the
 * program is compiled. Both onProgress and onInitialized upload offset*0.35/100 through that
 * handle.
 */
package app.shader;

import android.opengl.GLES20;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public final class EdgeBlurFilter extends GPUImageFilter implements Effect {

    /**
     * Holds the raw progress value, not the scaled uniform. The default of 20 becomes 20*0.35/100
     * = 0.07 when onInitialized uploads it.
     */
    public float offset = 20.0f;

    public int offsetHandle;

    public EdgeBlurFilter() {
            // A pixel more than u_Offset from every edge is copied as is. Otherwise each
            // coordinate is clamped into [u_Offset, 1-u_Offset]. An axis outside that range
            // samples at the clamped position; an axis inside it samples 0.1 further toward the
            // nearer edge. One sample varies x and the other varies y, and the two are averaged.
            // With u_Offset 0.07, a pixel at x=0.02, y=0.5 takes one sample at x=0.07 and the
            // other at y=0.6.
            super(
                    "attribute vec4 position;\n" +
                    "attribute vec4 inputTextureCoordinate;\n" +
                    " \n" +
                    "varying vec2 textureCoordinate;\n" +
                    " \n" +
                    "void main()\n" +
                    "{\n" +
                    "    gl_Position = position;\n" +
                    "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                    "}",
                    "precision highp float;\n" +
                    "varying vec2 textureCoordinate;\n" +
                    "uniform sampler2D inputImageTexture;\n" +
                    "uniform float u_Offset;\n" +
                    "  void main(){\n" +
                    "    vec4 wh=texture2D(inputImageTexture, textureCoordinate);" +
                    "    if(textureCoordinate.x>u_Offset\n" +
                    "        &&textureCoordinate.x<(1.0-u_Offset)\n" +
                    "        &&textureCoordinate.y>u_Offset\n" +
                    "        &&textureCoordinate.y<(1.0-u_Offset)){\n" +
                    "        gl_FragColor =wh;\n" +
                    "    } else {\n" +
                    "       vec4 vw=vec4(0.0);\n" +
                    "       vec4 vh=vec4(0.0);\n" +
                    "       float usex=textureCoordinate.x;\n" +
                    "       float usey=textureCoordinate.y;\n" +
                    "       usex=min(usex,(1.0-u_Offset));\n" +
                    "       usex=max(usex,u_Offset);\n" +
                    "       usey=min(usey,(1.0-u_Offset));\n" +
                    "       usey=max(usey,u_Offset);\n" +
                    "       float usex2=textureCoordinate.x+0.1;\n" +
                    "       if(usex<0.5){\n" +
                    "          usex2=textureCoordinate.x-0.1;\n" +
                    "       };\n" +
                    "       float usey2=textureCoordinate.y+0.1;\n" +
                    "       if(usey<0.5){\n" +
                    "           usey2=textureCoordinate.y-0.1;\n" +
                    "       };\n" +
                    "       if(textureCoordinate.x<u_Offset||textureCoordinate.x>(1.0-u_Offset)){\n" +
                    "           vw=texture2D(inputImageTexture, vec2(usex,textureCoordinate.y)); }else{vw=texture2D(inputImageTexture, vec2(usex2,textureCoordinate.y));};if(textureCoordinate.y<u_Offset||textureCoordinate.y>(1.0-u_Offset)){vh=texture2D(inputImageTexture, vec2(textureCoordinate.x,usey)); }else{vh=texture2D(inputImageTexture, vec2(textureCoordinate.x,usey2));};gl_FragColor =vw*0.5+vh*0.5;\n" +
                    "     }\n" +
                    "  }"
            );
        }

        @Override
        public final void onProgress(float f) {
            offset = f;
            // Progress 100 gives u_Offset 0.35, leaving only the middle 0.35..0.65 square
            // untouched.
            setFloat(offsetHandle, (f * 0.35f) / 100.0f);
        }
    @Override
        public final void onInit() {
            super.onInit();
            offsetHandle = GLES20.glGetUniformLocation(getProgram(), "u_Offset");
        }

        @Override
        public final void onInitialized() {
            float uniformValue = offset *0.35f/100f;
            setFloat(offsetHandle, uniformValue);
        }
}
