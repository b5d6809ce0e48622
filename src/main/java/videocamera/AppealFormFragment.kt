package videocamera

import app.selratra.ru.selratra.domain.models.videocamera.VideoCameraInfo
import java.io.Serializable

/**
 * The argument of VideoCameraListFragment, stored under "ARG_VALUE": cameras already loaded
 * elsewhere, shown without a request when not empty.
 */
class AppealFormFragment(val cameras: List<VideoCameraInfo>) : Serializable
