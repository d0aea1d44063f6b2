/*
 * Splits red and blue horizontally in opposite directions around an unshifted green channel and
 * darkens alternate thin rows to give a scanline look. onInit looks up the location of u_Offset,
 * and onInitialized then pushes the stored progress, so the default of 60 or a value set earlier
 * through onProgress reaches the shader once that location is known.
 */
package app.shader;

import android.opengl.GLES20;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public final class OffsetSplitFilter extends GPUImageFilter implements Effect {

    /**
     * Passes positions through unchanged and hands texture coordinates on to the fragment stage.
     */
    static final String VERTEX_SHADER = "attribute vec4 position;\n" +
                "attribute vec4 inputTextureCoordinate;\n" +
                " \n" +
                "varying vec2 textureCoordinate;\n" +
                " \n" +
                "void main()\n" +
                "{\n" +
                "    gl_Position = position;\n" +
                "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                "}";

    /**
     * Red samples x+u_Offset and blue samples x-u_Offset, each clamped to 0..1 by changeval so
     * that edge pixels repeat. floor(y·200) cuts the height into 200 rows: even rows are scaled by
     * 0.9 and odd rows by 0.8, and alpha keeps the source value.
     */
    static final String FRAGMENT_SHADER =   "precision highp float; varying  vec2 textureCoordinate;\n" +
                "\n" +
                "uniform sampler2D inputImageTexture;\n" +
                "uniform float u_Offset;\n" +
                " float changeval( float val){\n" +
                "    if(val>1.0){\n" +
                "    val=1.0;\n" +
                "    }\n" +
                "    if(val<0.0){\n" +
                "    val=0.0;\n" +
                "    }\n" +
                "    return val;\n" +
                "}void main(){\n" +
                "  lowp vec4 fragmentColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                "   float minx=changeval(textureCoordinate.x+ u_Offset);\n" +
                "   float maxx=changeval(textureCoordinate.x- u_Offset);\n" +
                " lowp vec4 red = texture2D(inputImageTexture, vec2(minx,textureCoordinate.y)); lowp vec4 green = texture2D(inputImageTexture, vec2(maxx,textureCoordinate.y));\n" +
                "   float pos=floor(textureCoordinate.y*200.0);   if(mod(pos,2.0)<1.0){   gl_FragColor = vec4(red.x*0.9,fragmentColor.y*0.9,green.z*0.9,fragmentColor.w);\n" +
                "   }else{   gl_FragColor =vec4(red.x*0.8,fragmentColor.y*0.8,green.z*0.8,fragmentColor.w);\n" +
                "   }}\n";

    public int offsetLocation;
    /**
     * Kept so that onInitialized can reapply it; the default of 60 gives an offset of 0.01.
     */
    public float progress = 60.0f;

    public OffsetSplitFilter() {
        super(VERTEX_SHADER, FRAGMENT_SHADER);
    }

    @Override
    public final void onProgress(final float progress) {
        this.progress = progress;
        float mProgress = progress;
        // A progress of 50 means no split; 0 gives an offset of -0.05 and 100 gives 0.05, which
        // swaps the directions red and blue move.
        final float offset = (mProgress - 50.0f) * 0.001f;
        setFloat(offsetLocation, offset);
    }

    @Override
    public final void onInit() {
        super.onInit();
        offsetLocation = GLES20.glGetUniformLocation(getProgram(), "u_Offset");
    }

    @Override
    public final void onInitialized() {
        onProgress(progress);
    }
}
