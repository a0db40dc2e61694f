package app.fragment

/**
 * The view side of a screen's presenter: what presenters and their jobs may ask of the screen.
 */
interface BaseView
