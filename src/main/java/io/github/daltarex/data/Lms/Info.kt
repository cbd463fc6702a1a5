/*
 * Serializable user record whose property names are its serialized keys; only user_email can be
 * reassigned.
 */
package io.github.daltarex.data.Lms

import kotlinx.serialization.Serializable

@Serializable
data class Info(
    val user_name: String,
    val dept_name: String,
    val user_login: String,

    var user_email: String,
)
