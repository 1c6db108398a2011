package com.pelraro.base.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

/**
 *    Des  : 上下文范围
 */
@Qualifier
/*标注 @MustBeDocumented的注解在javadoc中也会做相应的文档记录。*/
@MustBeDocumented
/**
 * 指定注解作用范围,三种：SOURCE,CLASS,RUNTIME
 * / 代表运行时，也就是说当jvm执行的时候还保存这个注释!
 * / 所以这个注释可以通过反射获得了
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class ContextLife(val value:String = "Application")
