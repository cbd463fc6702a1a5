package io.github.daltarex

import io.github.daltarex.data.Lms.Subject
import io.github.daltarex.data.Lms.Term

/**
 * Retrieves the TODOs for the specified term.
 *
 * @param term Term for which to load todos.
 * @param loadingState Progress callback.
 * @param postHogDistinctId Distinct id passed on to subject loading.
 * @return Subjects loaded in todo-only mode.
 */
suspend fun getTodoList(term: Term, loadingState: (Float) -> Unit, postHogDistinctId: String): List<Subject> =
    LmsApi.loadSubjects(term, loadingState, LmsApi.SubjectLoadMode.TodoOnly, postHogDistinctId)
