/*
 * Declares an empty marker interface that requires no members.
 */
package com.dorrator.sdk.base

interface ICaterizable
