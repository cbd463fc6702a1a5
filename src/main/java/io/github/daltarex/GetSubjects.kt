package io.github.daltarex

import io.github.daltarex.data.Lms.Subject
import io.github.daltarex.data.Lms.Term

/**
 * Retrieves all subjects for the specified term.
 *
 * @param term Term for which to load subjects.
 * @param loadingState Progress callback.
 * @return Subjects of the term.
 */
suspend fun getSubjects(term: Term, loadingState: (Float) -> Unit): List<Subject> =
    LmsApi.loadSubjects(term, loadingState, LmsApi.SubjectLoadMode.Full)
