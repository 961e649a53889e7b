package se.ur.android_player.api.converter

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import se.ur.android_player.api.model.VttFile

/**
 * Lets URASApi return a chapter file as raw bytes: a body read as VttFile keeps its bytes as they
 * came. Other types are left to other converters.
 */
class VttFileConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? =
        if (type == VttFile::class.java) {
            Converter<ResponseBody, VttFile> { body -> VttFile(body.bytes()) }
        } else {
            null
        }
}
