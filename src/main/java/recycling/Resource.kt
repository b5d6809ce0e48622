package recycling

/** Glide's Resource under the name R8 gave it; recycled by MultiCallback's dispatch. */
typealias Resource = com.bumptech.glide.load.engine.Resource<*>
