package io.github.daltarex.data.notice

import kotlinx.serialization.Serializable

/**
 * A scholarship notice, as ScholarshipNoticesResult lists it; nothing reads a field of it yet.
 */
@Serializable
class ScholarshipNotice
