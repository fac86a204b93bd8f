package androidx.graphics.path

/**
 * ConicConverter provides a quadratic approximation of a conic curve
 */
class ConicConverter {

    // Number of quadratics produced by the last conversion
    private var quadraticCount: Int = 0
    // Index of the next quadratic to hand out
    private var currentQuadratic: Int = 0
    // Buffer holding the converted quadratic points
    private var quadraticData = FloatArray(0)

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
    fun convert(points: FloatArray, tol: Float, weight: Float, conicOffset: Int) {
        quadraticCount = internalConicToQuadratics(
            conics = points,
            conicOffset = conicOffset,
            pts = quadraticData,
            tol = tol,
            weight = weight
        )
        // Neighbouring quadratics share endpoints, so n quads take 2 start floats plus 4 per quad;
        // for example, 3 quads need 14 floats.
        val quadSize = (quadraticCount * 4) + 2
        if (quadSize > quadraticData.size) {
            quadraticData = FloatArray(quadSize)
            // The first pass could not fit its output into the old buffer, so the points are
            // computed again into the resized one.
            quadraticCount = internalConicToQuadratics(
                conics = points,
                conicOffset = conicOffset,
                pts = quadraticData,
                tol = tol,
                weight = weight
            )
        }
        // Reset only after the buffer holds the new output, so [nextQuadratic] never reads stale
        // quadratics.
        currentQuadratic = 0
    }

    fun currentQuadratic(): Int = currentQuadratic

    fun quadraticCount(): Int = quadraticCount

    /**
     * Fills in the specified float array with the next quadratic approximation. Should
     * only be called if there are quads to approximate as determined by [quadraticCount],
     * if there are no more quads to approximate, then the method returns false
     */
    fun nextQuadratic(points: FloatArray, ptsOffset: Int): Boolean {
        val currentIndex = currentQuadratic
        return if (currentIndex < quadraticCount) {
            // Each quad starts 4 floats after the previous one and reads 6, so its last point is
            // also the next quad's first point.
            val quadIndex = currentIndex * 4

            // 3 float pairs to describe quad
            points[ptsOffset] = quadraticData[quadIndex]
            points[ptsOffset + 1] = quadraticData[quadIndex + 1]
            points[ptsOffset + 2] = quadraticData[quadIndex + 2]
            points[ptsOffset + 3] = quadraticData[quadIndex + 3]
            points[ptsOffset + 4] = quadraticData[quadIndex + 4]
            points[ptsOffset + 5] = quadraticData[quadIndex + 5]

            // Advances only after a successful copy; once every quad is read, later calls return
            // false until [convert] runs again.
            currentQuadratic += 1
            true
        } else {
            false
        }
    }
}
