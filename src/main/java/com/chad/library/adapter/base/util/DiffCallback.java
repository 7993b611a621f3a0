/*
 * Generic abstract base over item type T that declares no members.
 */
package com.chad.library.adapter.base.util;

public abstract class DiffCallback<T> {
}
