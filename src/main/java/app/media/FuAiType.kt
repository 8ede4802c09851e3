/*
 * Maps each AI feature to an integer held in type. Every value is a distinct single bit (2, 4, 8 …
 * 1 shl 30), so several types can be OR-ed into one Int without clashing.
 */
package app.media

enum class FuAiType(
    val type: Int
) {
    FUAITYPE_BACKGROUNDSEGMENTATION(2),    //背景分割
    FUAITYPE_HAIRSEGMENTATION(4),          //头发分割
    FUAITYPE_HANDGESTURE(8),               //取值：手势检测 (撑手的,vive的,666 等)
    FUAITYPE_TONGUETRACKING(32),           //舌头跟踪
    FUAITYPE_FACELANDMARKS75(8192),        //75个人脸关键点
    FUAITYPE_FACELANDMARKS209(16384),      //209个人脸关键点
    FUAITYPE_FACELANDMARKS239(32768),      //239个人脸关键点
    FUAITYPE_HUMANPOSE2D(64),              //2D 人体关键点检测
    FUAITYPE_BACKGROUNDSEGMENTATION_GREEN(128),//背景分割抠绿
    FUAITYPE_FACEPROCESSOR(256),

    //人脸相关特性
    FUAITYPE_FACEPROCESSOR_FACECAPTURE(1 shl 20), //faceCpature动画模块识别
    FUAITYPE_FACEPROCESSOR_FACECAPTURE_TONGUETRACKING(1 shl 21),// faceCpature动画模块里的舌头
    FUAITYPE_FACEPROCESSOR_HAIRSEGMENTATION(1 shl 22),//美颜衍生功能对应的头发分割
    FUAITYPE_FACEPROCESSOR_HEADSEGMENTATION(1 shl 23),//美颜衍生功能对应的人头分割
    FUAITYPE_FACEPROCESSOR_EXPRESSION_RECOGNIZER(1 shl 24), //面部参数驱动模块
    FUAITYPE_FACEPROCESSOR_EMOTION_RECOGNIZER(1 shl 25), //表情识别

    /**
     * Declared after the shifted entries but valued 512, so declaration order does not follow
     * value order; read type rather than the ordinal.
     */
    FUAITYPE_HUMAN_PROCESSOR(512),         //全身模型
    FUAITYPE_HUMAN_PROCESSOR_DETECT(1 shl 28),
    /**
     * 1 shl 30 is 1073741824, the highest bit used here, and it is still a positive Int.
     */
    FUAITYPE_HUMAN_PROCESSOR_2D_SELFIE(1 shl 30),
}
