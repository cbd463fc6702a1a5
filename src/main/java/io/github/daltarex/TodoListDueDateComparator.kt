package io.github.daltarex

import io.github.daltarex.data.Lms.TodoList

/**
 * Comparator for [TodoList] items sorted by due date.
 */
class TodoListDueDateComparator : Comparator<TodoList> {
    /**
     * Compares two [TodoList] items by [TodoList.due_date].
     *
     * @param a The first item.
     * @param b The second item.
     * @return Negative if [a] is earlier than [b], zero if equal, positive if later.
     */
    override fun compare(a: TodoList, b: TodoList): Int =
        compareValues(a.due_date, b.due_date)
}
