/*
 * Holds one question's vote results as Gson reads them from JSON: a QuestionResult summary with
 * its files and links, plus a list of per-option tallies. A derived flag marks question types that
 * carry no option answers.
 */
package app.selratra.ru.selratra.domain.models.votes

import com.google.gson.annotations.SerializedName

data class VoteQuestionResultItem(
    @SerializedName("questionResult") val questionResult: QuestionResult,
    @SerializedName("options") val options: List<Option>
) {

    /**
     * True only for type "textarea" or "date"; a null or any other type gives false, since
     * contains compares the type with each listed string.
     */
    val withoutAnswersResults: Boolean
        get() = listOf("textarea", "date").contains(this.questionResult.type)

    data class QuestionResult(
        @SerializedName("questionId") val questionId: String,
        @SerializedName("question") val question: String,
        @SerializedName("totalCounts") val totalCounts: String,
        @SerializedName("totalSquare") val totalSquare: Float,
        @SerializedName("urls") val urls: List<String>?,
        @SerializedName("files") val files: List<File>,
        @SerializedName("type") val type: String?
    )

    data class File(
        @SerializedName("id") val id: String,
        @SerializedName("title") val title: String,
        @SerializedName("size") val size: String,
        @SerializedName("extensions") val extensions: String,
        @SerializedName("url") val url: String
    )

    data class Option(
        @SerializedName("questionId") val questionId: String,
        @SerializedName("optionId") val optionId: String,
        @SerializedName("percent") val percent: Double,
        @SerializedName("option") val option: String,
        @SerializedName("optImage") val optImage: String,
        @SerializedName("counts") val counts: String,
        @SerializedName("squares") val squares: Float,
        @SerializedName("isMyAnswer") val isMyAnswer: Boolean?
    )
}
