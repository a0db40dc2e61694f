package rangeedit

/**
 * The range editor screen, as its presenter and listeners see it.
 */
interface EditTelleNexViewModelOwner : EditTelleNexView
