package androidx.graphics.path

/**
 * ConicConverter provides a quadratic approximation of a conic curve
 */
class ConicConverter {

    // Number of quadratics produced by the last conversion
    private var a: Int = 0
    // Index of the next quadratic to hand out
    private var b: Int = 0
    // Buffer holding the converted quadratic points
    private var c = FloatArray(0)

    private external fun internalConicToQuadratics(
        conics: FloatArray,
        conicOffset: Int,
        pts: FloatArray,
        tol: Float,
        weight: Float
    ): Int

    /**
     * Runs the native conversion once with the current buffer to learn the quadratic count, then
     * reruns it into a larger buffer if that one was too small, and rewinds the read position.
     */
    fun a(points: FloatArray, tol: Float, weight: Float, conicOffset: Int) {
        a = internalConicToQuadratics(
            conics = points,
            conicOffset = conicOffset,
            pts = c,
            tol = tol,
            weight = weight
        )
        // Neighbouring quadratics share endpoints, so n quads take 2 start floats plus 4 per quad;
        // for example, 3 quads need 14 floats.
        val quadSize = (a * 4) + 2
        if (quadSize > c.size) {
            c = FloatArray(quadSize)
            // The first pass could not fit its output into the old buffer, so the points are
            // computed again into the resized one.
            a = internalConicToQuadratics(
                conics = points,
                conicOffset = conicOffset,
                pts = c,
                tol = tol,
                weight = weight
            )
        }
        // Reset only after the buffer holds the new output, so [d] never reads stale quadratics.
        b = 0
    }

    fun b(): Int = b

    fun c(): Int = a

    /**
     * Fills in the specified float array with the next quadratic approximation. Should
     * only be called if there are quads to approximate as determined by [c],
     * if there are no more quads to approximate, then the method returns false
     */
    fun d(points: FloatArray, ptsOffset: Int): Boolean {
        val currentIndex = b
        return if (currentIndex < a) {
            // Each quad starts 4 floats after the previous one and reads 6, so its last point is
            // also the next quad's first point.
            val quadIndex = currentIndex * 4

            // 3 float pairs to describe quad
            points[ptsOffset] = c[quadIndex]
            points[ptsOffset + 1] = c[quadIndex + 1]
            points[ptsOffset + 2] = c[quadIndex + 2]
            points[ptsOffset + 3] = c[quadIndex + 3]
            points[ptsOffset + 4] = c[quadIndex + 4]
            points[ptsOffset + 5] = c[quadIndex + 5]

            // Advances only after a successful copy; once every quad is read, later calls return
            // false until [a] runs again.
            b += 1
            true
        } else {
            false
        }
    }
}
