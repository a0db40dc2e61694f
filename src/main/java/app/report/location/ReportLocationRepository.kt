package app.report.location

/** What the report confirmation's (TOP-S07) helper is given as its repository; the report itself is sent from the place screen (TOP-S08). */
class ReportLocationRepository
