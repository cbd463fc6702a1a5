package io.github.daltarex.data.Lms

import kotlinx.serialization.Serializable

/**
 * A course of a term, as the LMS's learn statuses name it.
 */
@Serializable
data class Course(
    val id: Int,
    val name: String,
    val professor: String,
    val total_students: Int
)
