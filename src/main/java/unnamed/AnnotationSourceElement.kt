package unnamed

import java.lang.annotation.Annotation

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.SourceFile

class AnnotationSourceElement constructor(private val annotation: Annotation) : SourceElement {

    override fun getContainingFile(): SourceFile = SourceFile.NO_SOURCE_FILE

    fun getAnnotation(): Annotation {
        return this.annotation
    }
}
