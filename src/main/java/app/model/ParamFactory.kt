/*
 * Turns upload data into OkHttp request parts. A LocalMedia becomes a file part read from its
 * realPath, and a string or Klaxon JsonObject becomes a body typed multipart/form-data; a
 * JsonObject is serialized through JsonManager first.
 */
package app.model

import app.common.JsonManager
import com.luck.picture.lib.entity.LocalMedia
import com.beust.klaxon.JsonObject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

object ParamFactory {
  /**
   * Returns null when media is null; otherwise the part carries the file's own name under
   * fieldName.
   */
  fun toMultipartBodyPart(media: LocalMedia? = null, fieldName: String = "image"): MultipartBody.Part? {
    return media?.let {
      val file = File(it.realPath)
      val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
      return@let MultipartBody.Part.createFormData(fieldName, file.name, requestFile)
    }
  }

  fun toRequestBody(jsonStr: String?): RequestBody {
    // A null string is sent as an empty body.
    return jsonStr.orEmpty().toRequestBody("multipart/form-data".toMediaTypeOrNull())
  }

  fun toRequestBody(data: JsonObject): RequestBody {
    return toRequestBody(JsonManager.instance.serialize(data))
  }
}
