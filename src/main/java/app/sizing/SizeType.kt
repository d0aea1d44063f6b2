/*
 * Two size kinds; SizeInputData always uses WIDTH.
 */
package app.sizing

enum class SizeType {
    WIDTH, HEIGHT
}
