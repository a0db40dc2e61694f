/*
 * Applies shadow settings to a Compose graphics layer. The elevation is the scale in dp converted
 * to pixels with the layer's density, for example 4 × 2.0 = 8 px. It also sets the shape, clipping
 * and both shadow colors.
 */
package app.graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape

class GraphicsLayerBlock(
    private val scale: Float,
    private val shape: Shape,
    private val clip: Boolean,
    private val ambientColor: Color,
    private val spotColor: Color
) : Function1<GraphicsLayerScope, Unit> {

    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.shadowElevation = scale * graphicsLayer.density
        graphicsLayer.shape = shape
        graphicsLayer.clip = clip
        graphicsLayer.ambientShadowColor = ambientColor
        graphicsLayer.spotShadowColor = spotColor
    }
}
