package io.github.daltarex.data.Lms

import kotlinx.serialization.Serializable

/**
 * One todo of a course; due_date is null when the todo has none.
 */
@Serializable
data class TodoList(
    val title: String,
    val due_date: String?
)
